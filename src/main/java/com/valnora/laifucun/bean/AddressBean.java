/*
 * Holds a three-level region tree: a list of provinces, each with its cities, each city with its
 * areas. Every level carries the same six strings (region_name, region_id, parent_id, region_type,
 * lat, lng), and only the two upper levels add a child list, so areas are the leaves. A lookup
 * walks down the levels; for example,
 * getPro_child().get(0).getCity_child().get(2).getArea_child().get(1) is the second area of the
 * third city of the first province.
 */
package com.valnora.laifucun.bean;

import java.util.List;

/**
 * The province/city/area tree parsed from the bundled region JSON, not a server response.
 */
public class AddressBean {

    /**
     * Root of the tree; it is null until set, so code reading it must check before walking down.
     */
    private List<ProChildData> pro_child;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<ProChildData> getPro_child() {
        return pro_child;
    }

    public void setPro_child(List<ProChildData> pro_child) {
        this.pro_child = pro_child;
    }

    /**
     * A province: its own six region strings plus city_child. It is static, so a row holds no link
     * to an enclosing AddressBean.
     */
    public static class ProChildData {

        /**
         * region_id and parent_id are strings, so comparing them needs equals, not ==.
         */
        private String region_name;
        private String region_id;
        private String parent_id;
        private String region_type;
        /**
         * lat and lng are kept as text; callers that need numbers must parse them themselves.
         */
        private String lat;
        private String lng;
        /**
         * The province's cities; null until set, so each level of a walk needs its own null check.
         */
        private List<CityChildData> city_child;

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getRegion_type() {
            return region_type;
        }

        public void setRegion_type(String region_type) {
            this.region_type = region_type;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        /**
         * Returns the held list itself, so a caller that sorts or filters it changes this
         * province's data.
         */
        public List<CityChildData> getCity_child() {
            return city_child;
        }

        public void setCity_child(List<CityChildData> city_child) {
            this.city_child = city_child;
        }

        /**
         * A city, nested inside ProChildData, so its full name reads
         * AddressBean.ProChildData.CityChildData; it has the same six strings plus area_child.
         */
        public static class CityChildData {

            private String region_name;
            private String region_id;
            private String parent_id;
            private String region_type;
            private String lat;
            private String lng;
            /**
             * The city's areas, the last level of the tree; null until set.
             */
            private List<AreaChildData> area_child;

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getRegion_type() {
                return region_type;
            }

            public void setRegion_type(String region_type) {
                this.region_type = region_type;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public List<AreaChildData> getArea_child() {
                return area_child;
            }

            public void setArea_child(List<AreaChildData> area_child) {
                this.area_child = area_child;
            }

            /**
             * An area, the leaf of the tree: the six region strings and no child list, so a walk
             * stops here.
             */
            public static class AreaChildData {

                private String region_name;
                private String region_id;
                private String parent_id;
                private String region_type;
                private String lat;
                private String lng;

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }

                public String getRegion_id() {
                    return region_id;
                }

                public void setRegion_id(String region_id) {
                    this.region_id = region_id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getRegion_type() {
                    return region_type;
                }

                public void setRegion_type(String region_type) {
                    this.region_type = region_type;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
