package com.cyvofen.service.event;

/**
 * Takes a batch of usage events: the JSON array, its signature and a batch id.
 */
public interface EventService {
    Integer upload(String data, String sign, String id) throws Exception;
}
