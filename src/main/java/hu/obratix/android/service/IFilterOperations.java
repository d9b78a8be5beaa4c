package hu.obratix.android.service;

import android.os.ResultReceiver;

import hu.obratix.android.view.list.ServiceFilter;

/**
 * Operations for filter services.
 * 
 * @deprecated Use following instead:
 *             <code>
 *             Intent intent = new Intent(action);
 *             intent.putExtra(RestAttrib.GENERAL_PARAM.name(), filter);
 *             intent.putExtra(RestAttrib.CALLBACK.name(), callback);
 *             context.startService(intent);
 *             DialogUtil.showWaitingForOperation(context);
 *             </code>
 */
@Deprecated
public interface IFilterOperations {

    void filter(final ServiceFilter filter, final ResultReceiver callback);

}
