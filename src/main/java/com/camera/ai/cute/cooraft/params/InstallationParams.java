/*
 * Mutable holder of eight device and app String fields; each setter stores its value and each
 * getter returns it, with no checks or conversion.
 */
package com.camera.ai.cute.cooraft.params;

/**
 * Body of client/installation. All values are Strings; app_verion is spelled as the server
 * expects it.
 */
public class InstallationParams {
    /**
     * The fields are package-private, so code in this package can also set them directly,
     * bypassing the setters.
     */
    String device_id;
    String model;
    String manufacturer;
    String os;
    String os_version;
    String locale;
    String language;
    String app_verion;

    /**
     * Sets nothing, so every field stays null until its setter runs.
     */
    public InstallationParams() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getLocale() {
        return locale;
    }

    public String getLanguage() {
        return language;
    }

    public String getApp_verion() {
        return app_verion;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The getter and setter keep the field's spelling, so accessor-based mapping sees the same
     * property name, app_verion.
     */
    public void setApp_verion(String app_verion) {
        this.app_verion = app_verion;
    }
}
