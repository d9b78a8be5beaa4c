/*
 * Contract for a presenter that is assigned to a typed activity view and builds its model. It
 * reports local-filter and async progress, handles errors and menu requests, and follows the
 * view's pause, resume and destroy lifecycle.
 */
package hu.obratix.android.view;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.localdb.ILocalDb;

public interface IPresenter<M extends BaseModel> {

  void assignToView(IBaseActivity<M> view);

  void initModel();

  ILocalDb getLocalDb();

  void onLocalFilterChange();

  boolean isLocalFilterInProgress();

  boolean isAsyncInProgress();

  void onRemoteFilterChange();
  
  M getModel();

  IGlobalModel getVtkModel();

  void handleError(GeneralError error);

  void menuSynchronizeRequested();

  void menuHelpRequested();

  void viewPaused();

  void viewResumed();

  void viewDestroyed();

}
