/*
 * Callback that decides what becomes of a CSV exception: return, suppress or rethrow.
 */
package app.errors.handling;

import com.opencsv.exceptions.CsvException;

@FunctionalInterface
public interface ErrorHandler {
  CsvException handle(CsvException error)
      throws CsvException;
}
