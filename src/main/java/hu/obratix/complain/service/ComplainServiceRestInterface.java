package hu.obratix.complain.service;

import hu.obratix.complain.vo.ComplainAddVO;
import hu.obratix.complain.vo.ComplainCommentAddVO;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.complain.vo.ComplainResponseVO;
import hu.obratix.complain.vo.ComplainVO;

import java.util.List;

/**
 * The add operations return a ComplainResponseVO carrying either an error code or the complaint;
 * getComplainList takes the status as a plain String.
 */
public interface ComplainServiceRestInterface {
	/**
	 * Új bejelentést rögzít
	 * @param data
	 */
	ComplainResponseVO addComplain(ComplainAddVO data);
	
	/**
	 * Lekérdezi egyetlen bejelentés adatait
	 * @param id - Az azonosítója
	 */
	ComplainVO getComplain(Long id);
	
	/**
	 * Megjegyzést fűz egy bejelentéshez
	 * @param data
	 */
	ComplainResponseVO addComplainComment(ComplainCommentAddVO data);
	
	/**
	 * Listát ad a bejelentésekről
	 * @param status - A kívánt státusz
	 */
	List<ComplainListItemVO> getComplainList(String status);
}
