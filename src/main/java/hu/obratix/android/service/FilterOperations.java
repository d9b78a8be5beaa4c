/*
 * Starts a filter request by sending an intent to the service class named by the ServiceFilter,
 * carrying the filter and the caller's ResultReceiver, then shows the waiting dialog.
 */
package hu.obratix.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.list.ServiceFilter;

/**
 * Operations for filter services.
 * 
 * @deprecated Use the following instead:
 *             <code>
 *             Intent intent = new Intent(action);
 *             intent.putExtra(RestAttrib.GENERAL_PARAM.name(), filter);
 *             intent.putExtra(RestAttrib.CALLBACK.name(), callback);
 *             context.startService(intent);
 *             DialogUtil.showWaitingForOperation(context);
 *             </code>
 */
@Deprecated
public class FilterOperations implements IFilterOperations {

    public enum FilterAction {
        FILTER
    }

    public enum FilterParam {
        FILTER_PARAM
    }

    private final Context context;

    public FilterOperations(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public void filter(final ServiceFilter filter, final ResultReceiver callback) {
        // The filter supplies both the action and the target class, so one instance serves any
        // filter-backed service.
        Intent intent = new Intent(filter.getAction());
        intent.setClass(context, filter.getServiceClass());
        // The filter travels under the FilterParam.FILTER_PARAM key; the receiving service has to
        // read that same key.
        intent.putExtra(FilterParam.FILTER_PARAM.name(), filter);
        intent.putExtra(RestService.RestAttrib.CALLBACK.name(), callback);
        context.startService(intent);
        DialogUtil.showWaitingForOperation(context);
    }

}
