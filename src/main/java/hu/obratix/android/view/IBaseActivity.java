/*
 * Contract for an activity bound to a typed model and presenter, with change, progress and refresh
 * hooks.
 */
package hu.obratix.android.view;

import hu.obratix.android.http.HttpClientContext;

public interface IBaseActivity<M extends BaseModel> extends IActivityView {

  IPresenter<M> getPresenter();

  M getModel();

  void setModel(M model);

  IDialogParent getDialogParent();

  void onDataChanged();

  void notifyProgressStatusChanged();

  void refreshView();

  HttpClientContext getHttpClient();

}
