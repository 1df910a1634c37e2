package app.errors.handling;

import java.util.concurrent.atomic.AtomicInteger;

import com.opencsv.exceptions.CsvException;

/**
 * Returns the passed exception for the first {@code limit} calls and rethrows it on subsequent calls.
 * This handler can be used as a middle ground between an {@link PassThroughHandler} and a {@link ThrowingHandler}.
 */
public final class LimitedPassThroughHandler implements ErrorHandler {
  private final int         maxCalls;
  private final AtomicInteger callCount = new AtomicInteger();
  public LimitedPassThroughHandler(int limit) {
    maxCalls = limit;
  }
  @Override
  public CsvException handle(CsvException ei) throws CsvException {
    // Counts before comparing: with limit 2, calls one and two return the error and call three
    // throws; limit 0 throws at once.
    if (callCount.incrementAndGet() > maxCalls) {
      throw ei;
    }
    return ei;
  }
}
