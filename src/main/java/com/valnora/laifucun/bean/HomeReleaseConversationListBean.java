/*
 * Carries a list of ListData entries with id, name, use_count and is_hot, each held as a string
 * under the BaseResData parent.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class HomeReleaseConversationListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Declared Serializable so a single entry can be put into a Bundle or Intent extra; with no
     * serialVersionUID, adding or removing a field changes the computed default id and makes data
     * written under the old shape fail to read back.
     */
    public static class ListData implements Serializable {
        private String id;
        private String name;
        private String use_count;
        private String is_hot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUse_count() {
            return use_count;
        }

        public void setUse_count(String use_count) {
            this.use_count = use_count;
        }

        /**
         * is_hot and use_count stay text, so a check on either compares strings unless the caller
         * parses first.
         */
        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
