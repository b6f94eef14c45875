package unnamed;

public class LazySingleton {

    private LazySingleton() {

    }


    /**
     * Holder idiom: INSTANCE is created on first use of Holder, and class initialization is
     * thread-safe.
     */
    public static class Holder {
        public static final LazySingleton INSTANCE = new LazySingleton();
    }
}
