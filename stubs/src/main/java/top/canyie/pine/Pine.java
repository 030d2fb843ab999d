package top.canyie.pine;

/**
 * Stand-in for the Pine ART method-hook library (nothing can hook ART methods here). CallFrame is
 * the call a hook sees: the receiver, and a result that replaces the original call's.
 */
public class Pine {
    public static class CallFrame {
        public Object thisObject;
        private Object result;

        public CallFrame(Object thisObject) {
            this.thisObject = thisObject;
        }

        public void setResultIfNoException(Object result) {
            this.result = result;
        }
    }
}
