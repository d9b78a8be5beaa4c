/*
 * Lets a parent model push its parameters into a child model.
 */
package hu.obratix.android.view;

public interface IBaseParentModel {

  void updateParametersOfChild(BaseModel model);

}
