/*
 * Supplies the inherited coordinator with four sync steps, handed to the superclass constructor as
 * an array in the order institution database, document data, map database and user data.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;

import hu.obratix.serversync.ObratixDatabaseCoordinator;
import hu.obratix.serversync.AsyncChainItem;
import hu.obratix.serversync.SyncDocumentData;
import hu.obratix.serversync.SyncInstitutionDb;
import hu.obratix.serversync.SyncMapDb;
import hu.obratix.serversync.SyncUserData;

/**
 * Cityinfodb frissítések kezeléséért felelős formátum
 *
 */
@Deprecated
public class CitizencardDbCoordinator extends ObratixDatabaseCoordinator {

	public CitizencardDbCoordinator(Context context) {
		super(context, new AsyncChainItem[] {
				new SyncInstitutionDb(), new SyncDocumentData(), new SyncMapDb(), new SyncUserData()
		});
	}

}
