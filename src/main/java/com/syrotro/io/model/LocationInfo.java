package com.syrotro.io.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A storage location of the "open" page (LitePal row): its name, type code and a line of detail
 * (a path or the cloud quota); account is the owner, "" for this device.
 */
public class LocationInfo extends LitePalSupport implements Serializable {

    private String locationName;
    private int locationType;
    private String locationInfo;
    private String account = "";

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }
}
