package hu.miriria.vlc.user.service;

import hu.obratix.core.vo.UserVo;
import hu.miriria.vlc.user.vo.CheckContactVO;
import hu.miriria.vlc.user.vo.UserPointResponseVO;
import hu.miriria.vlc.user.vo.VlcContactVO;

import java.util.List;

/**
 * VLC-ekhez tartozó partner szolgáltatások távoli interfésze.
 */
public interface VlcUserServiceRestInterface {
	/**
	 * Visszaadja a VLC-hez tartozó kapcsolattartók listáját.
	 * 
	 * @param contact A kontaktot leíró objektum, ami tartalmazza a VLC azonosítóját.
	 * @return A VLC-hez tartozó kapcsolat tarók listáját tartalmazó objektum.
	 */
	List<VlcContactVO> getVlcContacts(CheckContactVO contact);
	
	/**
	 * Visszaadja a kártyák azonosítóját.
	 * 
	 * @return A kártya sablonok azonosítóit tartalmazó lista.
	 */
	List<Long> getCardTemplateIds();
	
	/**
	 * Visszaadja a felhasználó egyenlegét.
	 * 
	 * @return A felhasználó egyenlegét tartalmazó objektum.
	 */
	UserPointResponseVO getBalance();
	
	/**
	 * Felhasználó mező adatinak módosítása.
	 * 
	 * @param user A módosítandó adatokat tartalmazó felhasználó objektum.
	 * @return A módosítást követően adatbázisban tárolt módosított felhasználó objektum.
	 */
	UserVo modifyProfileData(UserVo user);
	
}
