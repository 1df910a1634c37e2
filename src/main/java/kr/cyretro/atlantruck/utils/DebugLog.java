/*
 * Offers static logging calls that take a message, a tag or a count, plus private helpers that
 * build caller text from the current thread's stack trace.
 */
package kr.cyretro.atlantruck.utils;

// Logging is disabled: the public methods intentionally do nothing.
public class DebugLog {

    public static final void logVerbose(String msg) {
    }

    public static final void logDebug(String msg) {
    }

    public static final void logDebugTagged(String tag, String msg) {
    }

    public static final void logInfo(String msg) {
    }

    public static final void logInfoTagged(String tag, String msg) {
    }

    public static final void logWarn(String msg) {
    }

    public static final void logWarnTagged(String tag, String msg) {
    }

    public static final void logError(String msg) { }

    public static final void logErrorTagged(String tag, String msg) { }

    public static final void logCount(String msg, int count) {
    }

    public static final void logTagged(String tag, String msg) {
    }

    public static final void logRepeat(String msg, int count) {
        for (int i = 1; i < count + 1; i++) {
        }
    }

    public static final void logErrorRepeat(String msg, int count) {
        for (int i = 1; i < count + 1; i++) {
        }
    }


    private static String callerTrace(String msg) {
        StackTraceElement stack = Thread.currentThread().getStackTrace()[4];

        return (msg != null && !msg.isEmpty())?
                stack.getMethodName() + "():" + stack.getLineNumber() + "line " +msg :
                stack.getMethodName() + "():" + stack.getLineNumber() + "line ";
    }

    private static String callerClassName() {
        StackTraceElement stack = Thread.currentThread().getStackTrace()[4];
        // Keeps the text after the last dot, so "a.b.MainActivity" gives "MainActivity"; a name
        // without a dot stays whole, since lastIndexOf returns -1.
        return stack.getClassName().substring(stack.getClassName().lastIndexOf(".")+1);
    }

    private static String callerTag(String tag){
        StackTraceElement stack = Thread.currentThread().getStackTrace()[4];
        // A non-empty tag is returned as is; otherwise the simple class name is used.
        return (tag != null && !tag.isEmpty())?tag: stack.getClassName().substring(stack.getClassName().lastIndexOf(".")+1);
    }


}
