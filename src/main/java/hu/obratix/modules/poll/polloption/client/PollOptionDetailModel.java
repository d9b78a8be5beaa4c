/*
 * Model for the poll option detail screen, holding the one PollOptionVO being shown. The view
 * fills its widgets from it, and the presenter reads its SMS fields and id to decide how a vote is
 * sent.
 */
package hu.obratix.modules.poll.polloption.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poll.vo.PollOptionVO;

public class PollOptionDetailModel extends BaseModel {

    private static final long serialVersionUID = 5852501784080101203L;

    private PollOptionVO pollVO;

    public PollOptionDetailModel() {
    }

    public PollOptionDetailModel(PollOptionVO pollVO) {
        this.pollVO = pollVO;
    }

    public PollOptionVO getPollVO() {
        return pollVO;
    }

    public void setPollVO(PollOptionVO pollVO) {
        this.pollVO = pollVO;
    }
}
