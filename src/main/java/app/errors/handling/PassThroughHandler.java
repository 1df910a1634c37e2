package app.errors.handling;

import errors.HandledException;

/**
 * Never throws; hands the same error back for the caller to deal with.
 */
public final class PassThroughHandler implements ErrorHandler {
  @Override
  public HandledException handle(HandledException ei) {
    return ei;
  }
}
