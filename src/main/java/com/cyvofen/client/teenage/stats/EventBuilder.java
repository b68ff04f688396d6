/*
 * Collects the fields of one stats event through chained calls and, on send, turns them into a
 * Stats row that it hands to EventLogger for merging and saving. Instances come only from the
 * EventLogger factories, which set the level.
 */
package com.cyvofen.client.teenage.stats;

import com.cyvofen.client.teenage.database.model.Stats;

public class EventBuilder {

    private String product;

    private String action;

    private String tag;

    private int type;

    /**
     * Caller parameters build up here; send then adds action, product and log time under its own
     * keys, which overwrites any caller value stored under those keys.
     */
    private Stats.StatsContent params = new Stats.StatsContent();

    private Merger merger;

    EventBuilder() {}

    EventBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public EventBuilder setProduct(String product) {
        this.product = product;
        return this;
    }

    public EventBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EventBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public EventBuilder addParam(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public EventBuilder setMerger(Merger merger) {
        this.merger = merger;
        return this;
    }

    public void send() {
        // Action is the only required field. Tag may stay null, and then EventSaver stores the
        // event as a new row without merging.
        if (action == null) {
            throw new IllegalStateException("action is required");
        }

        if (product == null) {
            product = LogKeys.APP_CATEGORY;
        }

        Stats event = new Stats();
        event.level = type;
        if (null != this.tag) {
            event.tag = tag;
        }
        // The same timestamp becomes both the row time and the log_time parameter.
        event.timestamp = System.currentTimeMillis();
        this.params.put(LogKeys.KEY_ACTION, action);
        this.params.put(LogKeys.KEY_PRODUCT, product);
        this.params.put(LogKeys.KEY_LOG_TIME, event.timestamp);
        event.setContent(this.params);
        EventLogger.mergeAndSave(event, merger);
    }
}
