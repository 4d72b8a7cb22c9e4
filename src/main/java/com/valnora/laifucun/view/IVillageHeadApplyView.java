/*
 * Callbacks for an application form: code data comes as a bean alone, token data comes with a
 * message, and submission reports a message only.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;

public interface IVillageHeadApplyView extends IBaseView {
    void loadVillageHeadApplyComplete(VillageHeadApplyCodeBean data);

    void loadQiNiuTokenComplete(QiNiuBean data, String msg);

    void loadSubmitComplete(String msg);
}
