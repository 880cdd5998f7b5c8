/*
 * Declares no methods, so it defines no endpoints.
 */
package com.solvazo.travel.api;

public interface TravelApiService {
}
