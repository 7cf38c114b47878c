/*
 * Maps the building-info answer onto nested beans, one per JSON object. The top level holds data;
 * data holds the detail view, the sale view, the subway line list and the 400 object; the detail
 * view holds the project's fields plus three name lists. Any key or object missing from the answer
 * leaves its field at the Java default, so strings and lists come back null and numbers 0, and
 * callers must test each before use. Unknown keys are skipped at every level.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A building's information: the project (developer, property, planning, dates, surroundings),
 * its sales office, the subway lines near it and its 400 number. Read-only: Jackson fills the fields
 * behind the getters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildInfoDetailModel extends BaseModel {

    /**
     * Null when the answer carries no data object; every nested getter is reached only through it,
     * so readers should test it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each nested class carries its own ignoreUnknown annotation because Jackson reads it per
     * class, not from the enclosing class; without it, one extra key in that object would fail the
     * whole parse under Jackson's default settings. DataBean and every bean it reaches are
     * Serializable, so Java serialization of it can follow the whole tree.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private BuildingDetailInfoViewBean buildingDetailInfoView;
        private BuildingSaleInfoViewBean buildingSaleInfoView;
        /**
         * One entry per subway line, in the order the answer lists them; null, not empty, when the
         * key is absent.
         */
        private List<BuildingSubwayInfoViewListBean> buildingSubwayInfoViewList;
        private Phone400Bean phone400;

        public BuildingDetailInfoViewBean getBuildingDetailInfoView() {
            return buildingDetailInfoView;
        }

        public BuildingSaleInfoViewBean getBuildingSaleInfoView() {
            return buildingSaleInfoView;
        }

        public List<BuildingSubwayInfoViewListBean> getBuildingSubwayInfoViewList() {
            return buildingSubwayInfoViewList;
        }

        public Phone400Bean getPhone400() {
            return phone400;
        }

        /**
         * The numbers here are primitives, so an absent or null-valued key reads as 0 and cannot
         * be told apart from a real 0.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingDetailInfoViewBean implements Serializable {
            private String projName;
            private String projAddress;
            private String projDesc;
            private String propertyCompany;
            private String parkingSpace;
            private String realestateDeveloper;
            /**
             * Both sale values are integer codes kept exactly as sent; nothing in this class turns
             * them into text.
             */
            private int salePhase;
            private int saleStatus;
            /**
             * Ratios, areas, the greening rate and the fee are doubles, so a JSON value such as
             * 2.5 keeps its fraction, and an integer value such as 3 also parses and reads 3.0.
             */
            private double plotRatio;
            private int landUseYear;
            private int totalBuildingNumber;
            private int totalHouseNumber;
            private String busDesc;
            private String trafficSituation;
            private String neighboringEnvironment;
            private String internalEnvironment;
            private String constructionMaterials;
            private String powerSupply;
            private double landArea;
            private double buildingArea;
            private double greeningRate;
            private double propertyManagementFee;
            private int propertyManagementFeeUnit;
            /**
             * Opening and delivery dates arrive split into separate year, month and day integers,
             * and a missing part reads 0, so each part must be checked on its own: a known year
             * can come with month 0.
             */
            private int openingYear;
            private int openingMonth;
            private int openingDay;
            /**
             * The dilivery spelling is part of the property name Jackson derives from the getter,
             * so the answer's keys must use it exactly, as in diliveryYear.
             */
            private int diliveryYear;
            private int diliveryMonth;
            private int diliveryDay;
            /**
             * Type, feature, construction and decoration values come as single strings, kept as
             * sent rather than split into lists.
             */
            private String propertyTypes;
            private String projFeatures;
            private String constructTypes;
            private String projDecorations;
            /**
             * The three lists hold one-field beans, so each item is a name wrapped in an object,
             * as in [{educationName: ...}]; an absent list key leaves null, not an empty list.
             */
            private List<EducationBean> educationList;
            private List<BrandBean> brandList;
            private List<InvestorBean> investorList;

            public String getProjName() {
                return projName;
            }

            public String getProjAddress() {
                return projAddress;
            }

            public String getProjDesc() {
                return projDesc;
            }

            public String getPropertyCompany() {
                return propertyCompany;
            }

            public String getParkingSpace() {
                return parkingSpace;
            }

            public String getRealestateDeveloper() {
                return realestateDeveloper;
            }

            public int getSalePhase() {
                return salePhase;
            }

            public int getSaleStatus() {
                return saleStatus;
            }

            public double getPlotRatio() {
                return plotRatio;
            }

            public int getLandUseYear() {
                return landUseYear;
            }

            public int getTotalBuildingNumber() {
                return totalBuildingNumber;
            }

            public int getTotalHouseNumber() {
                return totalHouseNumber;
            }

            public String getBusDesc() {
                return busDesc;
            }

            public String getTrafficSituation() {
                return trafficSituation;
            }

            public String getNeighboringEnvironment() {
                return neighboringEnvironment;
            }

            public String getInternalEnvironment() {
                return internalEnvironment;
            }

            public String getConstructionMaterials() {
                return constructionMaterials;
            }

            public String getPowerSupply() {
                return powerSupply;
            }

            public double getLandArea() {
                return landArea;
            }

            public double getBuildingArea() {
                return buildingArea;
            }

            public double getGreeningRate() {
                return greeningRate;
            }

            public double getPropertyManagementFee() {
                return propertyManagementFee;
            }

            public int getPropertyManagementFeeUnit() {
                return propertyManagementFeeUnit;
            }

            public int getOpeningYear() {
                return openingYear;
            }

            public int getOpeningMonth() {
                return openingMonth;
            }

            public int getOpeningDay() {
                return openingDay;
            }

            public int getDiliveryYear() {
                return diliveryYear;
            }

            public int getDiliveryMonth() {
                return diliveryMonth;
            }

            public int getDiliveryDay() {
                return diliveryDay;
            }

            public String getPropertyTypes() {
                return propertyTypes;
            }

            public String getProjFeatures() {
                return projFeatures;
            }

            public String getConstructTypes() {
                return constructTypes;
            }

            public String getProjDecorations() {
                return projDecorations;
            }

            /**
             * Returns the field itself, not a copy, so changes made through the returned list show
             * in this bean.
             */
            public List<EducationBean> getEducationList() {
                return educationList;
            }

            public List<BrandBean> getBrandList() {
                return brandList;
            }

            public List<InvestorBean> getInvestorList() {
                return investorList;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class EducationBean implements Serializable {
                private String educationName;

                public String getEducationName() {
                    return educationName;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class BrandBean implements Serializable {
                private String brandName;

                public String getBrandName() {
                    return brandName;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InvestorBean implements Serializable {
                private String investorName;

                public String getInvestorName() {
                    return investorName;
                }
            }
        }

        /**
         * Only the sales office address is read from the sale view; any other key in that object
         * is skipped.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingSaleInfoViewBean implements Serializable {
            private String saleAddress;

            public String getSaleAddress() {
                return saleAddress;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingSubwayInfoViewListBean implements Serializable {
            private String lineName;
            /**
             * Stations of this line in answer order; null when the key is absent, so a line can
             * arrive with a name and no stations.
             */
            private List<StationBean> stations;

            public String getLineName() {
                return lineName;
            }

            public List<StationBean> getStations() {
                return stations;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class StationBean implements Serializable {
                private String stationName;

                public String getStationName() {
                    return stationName;
                }
            }
        }

        /**
         * Only the wap value is kept from the 400 object; other keys in it are skipped.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Phone400Bean implements Serializable {
            private String wap;

            public String getWap() {
                return wap;
            }
        }
    }
}
