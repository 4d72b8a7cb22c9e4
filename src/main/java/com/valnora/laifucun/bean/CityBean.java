/*
 * Keeps six text values for one region. Only region_name and region_id leave through the interface
 * methods; parent_id, region_type, lat and lng are reachable only through their own getters.
 */
package com.valnora.laifucun.bean;

import com.mic.adressselectorlib.CityInterface;

/**
 * One place for the address picker, built from an AddressBean entry; the picker reads its
 * name and id through CityInterface.
 */
public class CityBean implements CityInterface {

    private String parent_id;
    private String region_name;
    private String region_id;
    private String region_type;
    /**
     * lat and lng are text, so numeric use needs Double.parseDouble, which turns "30.5" into 30.5
     * but throws on null or non-numeric text.
     */
    private String lat;
    private String lng;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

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
     * Returns region_name unchanged, so a later setRegion_name call directly changes what this
     * method reports.
     */
    @Override
    public String getCityName() {
        return region_name;
    }

    @Override
    public String getCityId() {
        return region_id;
    }
}
