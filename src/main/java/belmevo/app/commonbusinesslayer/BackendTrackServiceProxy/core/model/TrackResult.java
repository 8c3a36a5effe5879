/*
 * Data object for one number's tracking result, filled by Gson from the server's JSON and read
 * back only through getters. It carries numeric state, carrier and country codes and time strings.
 * It also holds the events, split into origin, destination and extra lists, with the latest event
 * kept apart.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 查询结果（服务器返回的 JSON，也以 JSON 存在 TrackingDALModel.trackResult）
 */
public class TrackResult {
    private int packageState;
    private int trackState;
    private int subTrackState;
    private int transStatus;
    private int businessStatus;
    private int dateStatus;
    private int eventStatus;
    private int firstCarrier;
    private int secondCarrier;
    private int firstState;
    private int secondState;
    private int originCountry;
    private int destinationCountry;
    private String trackTime;
    private String firstTrackTime;
    private String secondTrackTime;
    private Event latestEvent;
    /**
     * These start as empty lists. Gson builds the object through its no-argument constructor, so a
     * result whose JSON lacks these keys gives empty lists rather than null.
     */
    private List<Event> originEvents = new ArrayList<>();
    private List<Event> destinationEvents = new ArrayList<>();
    private List<Event> extraEvents = new ArrayList<>();

    public int getPackageState() {
        return packageState;
    }

    public int getTrackState() {
        return trackState;
    }

    public int getSubTrackState() {
        return subTrackState;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public int getDateStatus() {
        return dateStatus;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public int getFirstState() {
        return firstState;
    }

    public int getSecondState() {
        return secondState;
    }

    public int getOriginCountry() {
        return originCountry;
    }

    public int getDestinationCountry() {
        return destinationCountry;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public String getFirstTrackTime() {
        return firstTrackTime;
    }

    public String getSecondTrackTime() {
        return secondTrackTime;
    }

    public Event getLatestEvent() {
        return latestEvent;
    }

    /**
     * Identifies the latest event by its time and text; null without one.
     */
    public Integer getLatestEventHash() {
        // Objects.hash combines time, location and description, so two events equal in all three
        // give the same value. An event whose three fields are all null still hashes to 29791, not
        // null.
        return latestEvent == null ? null : Objects.hash(latestEvent.time, latestEvent.location, latestEvent.description);
    }

    public List<Event> getOriginEvents() {
        return originEvents;
    }

    public List<Event> getDestinationEvents() {
        return destinationEvents;
    }

    public List<Event> getExtraEvents() {
        return extraEvents;
    }

    /**
     * Event fields come only from JSON; the class has no setters.
     */
    public static class Event {
        private String time;
        private String location;
        private String description;

        public String getTime() {
            return time;
        }

        public String getLocation() {
            return location;
        }

        public String getDescription() {
            return description;
        }
    }
}
