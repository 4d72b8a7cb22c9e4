package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one response with three independent parts: a single ServiceData, a list of TalkData and a
 * list of RankingData. Nothing here links a ranking entry to the service. Two fields share the
 * name ranking: the service's is a String, while the outer one is a list. All values are strings,
 * stored as given.
 */
public class MyVillageNewBean extends BaseResData {

    /**
     * Null until set. This is this class's own nested ServiceData, whose fields differ from
     * MyVillageDetailsBean.ServiceData.
     */
    private ServiceData service;
    private List<TalkData> talk;
    /**
     * A list field named ranking. ServiceData also has a String named ranking, so getRanking
     * returns a different type depending on which object it is called on.
     */
    private List<RankingData> ranking;

    public ServiceData getService() {
        return service;
    }

    public void setService(ServiceData service) {
        this.service = service;
    }

    public List<TalkData> getTalk() {
        return talk;
    }

    public void setTalk(List<TalkData> talk) {
        this.talk = talk;
    }

    public List<RankingData> getRanking() {
        return ranking;
    }

    public void setRanking(List<RankingData> ranking) {
        this.ranking = ranking;
    }

    public static class ServiceData {
        private String cun_id;
        private String service_name;
        /**
         * number_people and popularity are Strings; sorting or summing them needs parsing by the
         * caller.
         */
        private String number_people;
        private String popularity;
        private String ranking;

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getNumber_people() {
            return number_people;
        }

        public void setNumber_people(String number_people) {
            this.number_people = number_people;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }

    public static class TalkData {
        private String name;
        /**
         * use_count and show_count are Strings, kept separately, with no check that one bounds the
         * other.
         */
        private String use_count;
        private String show_count;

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

        public String getShow_count() {
            return show_count;
        }

        public void setShow_count(String show_count) {
            this.show_count = show_count;
        }
    }

    public static class RankingData {
        private String cun_name;
        /**
         * privice_city is kept as spelled, and its accessors carry the same spelling, so callers
         * must use it as is.
         */
        private String privice_city;
        /**
         * score is a String, so ordering by text and by number can differ: as text, "9" sorts
         * after "10".
         */
        private String score;

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getPrivice_city() {
            return privice_city;
        }

        public void setPrivice_city(String privice_city) {
            this.privice_city = privice_city;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
