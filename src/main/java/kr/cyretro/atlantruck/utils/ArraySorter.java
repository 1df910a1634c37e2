/*
 * Sorts primitive arrays in place by recursive quicksort over the inclusive index range
 * start..end. The byte and short versions take the middle element as pivot and partition by
 * swapping from both ends. The int version takes the first element as pivot and fills a hole
 * instead of swapping. Each call touches only its own range.
 */
package kr.cyretro.atlantruck.utils;

public class ArraySorter {

	/**
	 * end is inclusive, so a whole array is sorted with start 0 and end length-1; a range of one
	 * element or none returns at once.
	 */
	public static void sortBytes (byte[] values, int start, int end) {
		if (end <= start) return;

		byte pivot = values[(start + end) / 2];

		int left, right;
		left = start;
		right = end;

		while (left <= right) {
			while (values[left] < pivot) {
                ++left;
			}
			while (values[right] > pivot) {
                --right;
            }

			// For {3,1,2} with pivot 1, left stops at 0 and right at 1; the swap gives {1,3,2},
			// then left 1 and right 0 end the loop, so only 1..2 recurses.
			if (left <= right) {
				swapBytes(values, left, right);
                ++left;
                --right;
			}
		}

		if (start < right) sortBytes(values, start, right);
		if (left < end) sortBytes(values, left, end);
	}

	public static void sortShorts (short[] values, int start, int end) {
		if (end <= start) return;

		short pivot = values[(start + end) / 2];

		int left, right;
		left = start;
		right = end;

		while (left <= right) {
			while (values[left] < pivot) {
                ++left;
			}
			while (values[right] > pivot) {
                --right;
            }

			if (left <= right) {
				swapShorts(values, left, right);
                ++left;
                --right;
			}
		}

		if (start < right) sortShorts(values, start, right);
		if (left < end) sortShorts(values, left, end);
	}

	private static void swapBytes(byte[] arr, int a, int b)
	{
		byte tmp;
		tmp = arr[a];
		arr[a] = arr[b];
		arr[b] = tmp;
	}

	private static void swapShorts(short[] arr, int a, int b)
	{
		short tmp;
		tmp = arr[a];
		arr[a] = arr[b];
		arr[b] = tmp;
	}

	/**
	 * Package-private and non-static, unlike the other sorts. It reads values[start] before any
	 * check, so callers need start <= end.
	 */
	void sortInts(int[] values, int start, int end) {
		int pivot = values[start];

		int left, right;
		left = start;
		right = end;

		while (left < right) {
			while (values[right] >= pivot && left < right) {
				right--;
			}

			if (left != right) {
				values[left] = values[right];
			}

			while (values[left] <= pivot && left < right) {
				left++;
			}

			if (left != right) {
				values[right] = values[left];
				right--;
			}
		}

		// The pivot is written back where the two scans met, and the ranges on either side of it
		// recurse.
		values[left] = pivot;
		int pivotIndex = left;
		left = start;
		right = end;

		if (left < pivotIndex) {
			sortInts(values, left, pivotIndex - 1);
		}

		if (right > pivotIndex) {
			sortInts(values, pivotIndex + 1, right);
		}
	}
}
