/*
 * Describes one zone query as an optional zone id, a latitude and longitude point and a lastSync
 * value, and is serializable so it can be transported.
 */
package hu.miriria.vlc.zone.vo;

import java.io.Serializable;

public class ZoneFilter implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final Double LAT = 0.5;
    public static final Double LON = 0.5;

    /**
     * All four fields are boxed, so each can be null. The no-argument constructor leaves all of
     * them null.
     */
    private Long zoneId;
    private Double latitude;
    private Double longitude;

    private Long lastSync;

    public ZoneFilter() {
    }

    /**
     * This constructor never sets zoneId, so it stays null until setZoneId is called.
     */
    public ZoneFilter(Double latitude, Double longitude, Long lastSync) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastSync = lastSync;
    }

    public Double getLatitude() { return latitude; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public Long getLastSync() { return lastSync; }

    public void setLastSync(Long lastSync) { this.lastSync = lastSync; }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

}
