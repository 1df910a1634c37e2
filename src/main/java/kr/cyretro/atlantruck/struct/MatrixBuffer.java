/*
 * Holds a six-slot int array, a three-by-two int matrix, two two-slot arrays and two counts, all
 * zeroed.
 */
package kr.cyretro.atlantruck.struct;

public class MatrixBuffer {
    public int[] valuesA = new int[6];
    public int[][] matrix = new int[3][2];
    public int[] pairsA = new int[2];
    public int[] pairsB = new int[2];
    public int countA = 0;
    public int countB = 0;
}
