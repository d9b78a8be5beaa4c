package hu.obratix.nfl;

public final class Manifest {

    public static final class permission {

        /**
         * The permission name is prefixed with the app package hu.obratix.nfl.
         */
        public static final String C2D_MESSAGE="hu.obratix.nfl.permission.C2D_MESSAGE";
    }
}
