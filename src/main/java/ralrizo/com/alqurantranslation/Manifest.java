package ralrizo.com.alqurantranslation;

public final class Manifest {

    public static final class permission {
        /**
         * Full permission name string; callers must match this exact value.
         */
        public static final String C2D_MESSAGE = "ralrizo.com.quran.french.translation.permission.C2D_MESSAGE";
    }
}
