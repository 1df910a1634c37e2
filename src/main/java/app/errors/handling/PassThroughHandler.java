/*
 * Hands every CSV exception back to the caller unchanged, never throwing.
 */
package app.errors.handling;

import com.opencsv.exceptions.CsvException;

public final class PassThroughHandler implements ErrorHandler {
  @Override
  public CsvException handle(CsvException ei) {
    return ei;
  }
}
