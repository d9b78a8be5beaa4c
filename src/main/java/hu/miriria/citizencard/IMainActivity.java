package hu.miriria.citizencard;

/**
 * Main interface of the application.
 */
public interface IMainActivity {

}
