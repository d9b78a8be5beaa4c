/*
 * Shared-preference keys stored as "db_cache." plus the constant's name, for example
 * db_cache.LAST_SYNC.
 */
package hu.obratix.modules.institution.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

enum InstitutionData implements SharedPrefProps {
    DB_SYNC_IN_PROGRESS, DATABASE_INITED, LAST_SYNC, COUNTER, TOTAL_NUMBER, COPY_VERSION, BEFORE_VERSION, PAGER_ITEM_POSITION;

    @Override
    public String propName() {
        return "db_cache." + name();
    }

}
