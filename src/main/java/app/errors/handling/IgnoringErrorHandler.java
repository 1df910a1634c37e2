/*
 * Suppresses every CSV exception by returning null instead of it.
 */
package app.errors.handling;

import com.opencsv.exceptions.CsvException;

public final class IgnoringErrorHandler implements ErrorHandler {
  @Override
  public CsvException handle(CsvException ei) {
    return null;
  }
}
