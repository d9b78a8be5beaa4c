/*
 * Fetches all institutions of one area through InstitutionServiceOperations. Once the result
 * arrives, it sends an "institution" event to every registered listener and then runs the caller's
 * optional callback. The downloaded list itself is not passed on; listeners only learn that the
 * data changed.
 */
package hu.obratix.modules.institution.rest;

import android.content.Context;
import android.os.Bundle;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import hu.obratix.android.util.CoordinatorEvent;
import hu.obratix.android.util.CoordinatorListener;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.institution.vo.InstitutionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the institutions and notifies the registered listeners
 * 
 */
@Singleton
@Deprecated
public class InstitutionCoordinator {
    
    @Inject
    private Context context;

    private InstitutionServiceOperations operation;

    private List<CoordinatorListener> listeners = new ArrayList<CoordinatorListener>();

    public void startDownload(final ICallback callback) {
        // A new operations object is created on each call, using the injected context.
        operation = new InstitutionServiceOperations(context);
        operation.getAllInstitution(2601L, new DefaultCallback<List<InstitutionVO>>() {
            @Override
            public void receiveResult(Bundle resultData, List<InstitutionVO> resp) {
                notifyDataChanged(new CoordinatorEvent("institution"));
                if (callback != null) {
                    callback.callback();
                }
            }

        });
    }

    /**
     * Adding the same listener twice means it is notified twice per event; unregister removes one
     * occurrence.
     */
    public void registerListener(final CoordinatorListener listener) {
        listeners.add(listener);
    }

    public void unregister(final CoordinatorListener listener) {
        listeners.remove(listener);
    }

    public void notifyDataChanged(CoordinatorEvent event) {
        for (CoordinatorListener listener : listeners) {
            listener.notify(event);
        }
    }

}
