/*
 * Deprecated tab view contract exposing a typed presenter and model.
 */
package hu.obratix.android.view;

@Deprecated
public interface IBaseTabView<M extends BaseModel> extends IDialogParent {

  IPresenter<M> getPresenter();

  M getModel();

  void setModel(M model);

}
