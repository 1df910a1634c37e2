package app.errors.handling;

import errors.HandledException;

@FunctionalInterface
public interface ErrorHandler {
  /**
   * Implementations return null to swallow, return the error to pass it on, or throw it.
   */
  HandledException handle(HandledException error)
      throws HandledException;
}
