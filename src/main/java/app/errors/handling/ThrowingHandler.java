/*
 * Rethrows every CSV exception it receives, so any error stops processing.
 */
package app.errors.handling;

import com.opencsv.exceptions.CsvException;

public final class ThrowingHandler implements ErrorHandler {
  @Override
  public CsvException handle(CsvException ei) throws CsvException {
    throw ei;
  }
}
