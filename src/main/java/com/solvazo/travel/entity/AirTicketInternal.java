/*
 * A fieldless payload for the domestic flight search in the tests.
 */
package com.solvazo.travel.entity;

public class AirTicketInternal {
}
