package app.errors.handling;

import errors.HandledException;

/**
 * Always returns null, so every error is swallowed however often it occurs.
 */
public final class IgnoringErrorHandler implements ErrorHandler {
  @Override
  public HandledException handle(HandledException ei) {
    return null;
  }
}
