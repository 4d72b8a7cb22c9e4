// Stand-in for the address selector library's CityInterface: what AddressSelector needs to know
// of one place in its list.
package com.mic.adressselectorlib;

public interface CityInterface {

    String getCityName();

    String getCityId();

    String getLat();

    String getLng();
}
