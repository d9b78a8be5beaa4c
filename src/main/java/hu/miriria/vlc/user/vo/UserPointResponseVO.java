package hu.miriria.vlc.user.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

/**
 * Szerver válasz egyenlegének leírására szolgál.
 */
public class UserPointResponseVO extends ResponseVO implements Serializable {

	/**
	 * Keeping this value fixed lets previously serialized instances still be read after the class
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/** A pont adatait tartalmazza az objektum. */
    private UserPointVO pointVO;
    
    /**
     * Paraméter nélküli konstruktor.
     */
    public UserPointResponseVO() {}
    
    /**
     * A szerver válasz objektum példányosítására szolgál.
     * 
     * @param errorCode Az objektum nem sikeres válaszainak hívásához.
     */
    public UserPointResponseVO(String errorCode) {
    	// The error form always leaves pointVO null, so callers must check the error before
    	// reading getPointVO.
    	super(errorCode);
		this.pointVO = null;
	}
    
    /**
     * A szerver válasz objektum példányosítására szolgál.
     * 
     * @param pointVO A pont adatait tartalmazza az objektum.
     */
    public UserPointResponseVO(UserPointVO pointVO) {
        // The success form sets only the point data; the error code stays at the superclass
        // default.
        this.pointVO = pointVO;
    }

    /**
     * Visszaadja a pont adatait.
     * 
     * @return A pont adatait tartalmazza az objektum.
     */
    public UserPointVO getPointVO() {
        return pointVO;
    }

    /**
     * Beállítja a pont adatait.
     * 
     * @param pointVO A pont adatait tartalmazza az objektum.
     */
    public void setPointVO(UserPointVO pointVO) {
        this.pointVO = pointVO;
    }
}
