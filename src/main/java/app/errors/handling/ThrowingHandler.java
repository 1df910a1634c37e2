package app.errors.handling;

import errors.HandledException;

/**
 * Rethrows every error, so this method never returns normally.
 */
public final class ThrowingHandler implements ErrorHandler {
  @Override
  public HandledException handle(HandledException ei) throws HandledException {
    throw ei;
  }
}
