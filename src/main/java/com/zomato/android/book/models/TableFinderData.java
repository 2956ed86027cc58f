/*
 * Mutable holder for the state of one table search and booking attempt: party size, chosen and
 * default date and time, the restaurant, deal key, conditions and notes, booking sources, the
 * pending booking request and two integer flags. It carries no Gson annotations and no logic. Each
 * setter stores its argument as given, and each getter returns the stored reference, so a caller
 * that mutates a returned list changes the held one.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import booking.data.network.request.model.AddBookingRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class TableFinderData implements Serializable {

  /**
   * Only String field without a default, so getPartySize returns null until it is set. The date,
   * time, notes, deal key and request JSON strings start as the empty string.
   */
  private String partySize;
  /**
   * selectedDate, selectedTime, defaultTime and defaultDate are public, so code may assign them
   * directly and skip the setters; both paths write the same field.
   */
  public String selectedDate = "";
  public String selectedTime = "";
  private String selectedDisplayTime = "";
  public String defaultTime = "";
  public String defaultDate = "";
  private Mapping mapping;
  private ArrayList<Conditions> listDimmiConditions;
  public AddBookingRequest addBookingRequest;
  private String dimmiNotes = "";
  private String mAvailableDealKey = "";
  private RestaurantCompact mRestaurant;
  private String reqParamJson = "";
  private ArrayList<Sources> sourcesList;
  /**
   * Both flags are plain ints starting at 0. The class applies no range check, so any int set here
   * is returned unchanged.
   */
  private int isPhoneVerificationRequired;
  private int user_details_modifiable;

  /**
   * Accessor pair named AddBooking but backed by the public addBookingRequest field, which stays
   * null until set.
   */
  public AddBookingRequest getAddBooking() {
    return addBookingRequest;
  }

  public void setAddBooking(AddBookingRequest param) {
    addBookingRequest = param;
  }

  public String getDefaultDate() {
    return defaultDate;
  }

  public void setDefaultDate(String defaultDate) {
    this.defaultDate = defaultDate;
  }

  public String getDefaultTime() {
    return defaultTime;
  }

  public void setDefaultTime(String defaultTime) {
    this.defaultTime = defaultTime;
  }

  public String getDimmiNotes() {
    return dimmiNotes;
  }

  public void setDimmiNotes(String dimmiNotes) {
    this.dimmiNotes = dimmiNotes;
  }

  public int getIsPhoneVerificationRequired() {
    return isPhoneVerificationRequired;
  }

  public void setIsPhoneVerificationRequired(int isPhoneVerificationRequired) {
    this.isPhoneVerificationRequired = isPhoneVerificationRequired;
  }

  public ArrayList<Conditions> getListDimmiConditions() {
    return listDimmiConditions;
  }

  /**
   * Stores the caller's list itself, not a copy; null is accepted and is later returned by the
   * getter.
   */
  public void setListDimmiConditions(ArrayList<Conditions> conditionses) {
    this.listDimmiConditions = conditionses;
  }

  public Mapping getMapping() {
    return mapping;
  }

  public void setMapping(Mapping mapping) {
    this.mapping = mapping;
  }

  public String getmAvailableDealKey() {
    return mAvailableDealKey;
  }

  public void setmAvailableDealKey(String mAvailableDealKey) {
    this.mAvailableDealKey = mAvailableDealKey;
  }

  public String getPartySize() {
    return partySize;
  }

  public void setPartySize(String partySize) {
    this.partySize = partySize;
  }

  public String getReqParamJson() {
    return reqParamJson;
  }

  public void setReqParamJson(String reqParamJson) {
    this.reqParamJson = reqParamJson;
  }

  public String getSelectedDate() {
    return selectedDate;
  }

  public void setSelectedDate(String selectedDate) {
    this.selectedDate = selectedDate;
  }

  public String getSelectedDisplayTime() {
    return selectedDisplayTime;
  }

  public void setSelectedDisplayTime(String selectedDisplayTime) {
    this.selectedDisplayTime = selectedDisplayTime;
  }

  public String getSelectedTime() {
    return selectedTime;
  }

  public void setSelectedTime(String selectedTime) {
    this.selectedTime = selectedTime;
  }

  public ArrayList<Sources> getSourcesList() {
    return sourcesList;
  }

  public void setSourcesList(ArrayList<Sources> mSourcesList) {
    this.sourcesList = mSourcesList;
  }

  public RestaurantCompact getmRestaurant() {
    return mRestaurant;
  }

  public void setmRestaurant(RestaurantCompact mRestaurant) {
    this.mRestaurant = mRestaurant;
  }

  public int getUser_details_modifiable() {
    return user_details_modifiable;
  }

  public void setUser_details_modifiable(int user_details_modifiable) {
    this.user_details_modifiable = user_details_modifiable;
  }
}
