/*
 * Stores the ObjectMapper and OkHttpClient given to its constructor in final fields, so both stay
 * fixed for the life of the instance.
 */
package com.elratia.perakende.mobilislem.rest.services;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

/**
 * Holds the shared mapper and HTTP client that ServiceModule hands it.
 */
public class MockService {
    private final ObjectMapper objectMapper;
    private final OkHttpClient httpClient;

    public MockService(ObjectMapper objectMapper, OkHttpClient httpClient) {
        this.objectMapper = objectMapper;
        this.httpClient = httpClient;
    }
}
