/*
 * Maps the JSON of the check-in screens: sign state, counts, the score earned and a list of ad
 * wrappers, each holding one AdBean with its image and goods price. Only the nested ad types are
 * Serializable; CheckInBean and AdBeanX are not, so only an AdBean can go into a Bundle as
 * Serializable.
 */
package com.sellelix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Check-in status (api/user/sign) and check-in result (api/user/sign_save, which carries score).
 */
public class CheckInBean {

    private boolean is_sign;
    private int yesterdaySign;
    /**
     * today_sign_num is the only field with a setter, the one value a caller can change after
     * parsing.
     */
    private double today_sign_num;
    /**
     * sign_max is kept as a string, not a number.
     */
    private String sign_max;
    private int score;
    private List<AdBeanX> ad;

    public boolean isIs_sign() {
        return is_sign;
    }

    public int getYesterdaySign() {
        return yesterdaySign;
    }

    public double getToday_sign_num() {
        return today_sign_num;
    }

    public void setToday_sign_num(double today_sign_num) {
        this.today_sign_num = today_sign_num;
    }

    public String getSign_max() {
        return sign_max;
    }

    public int getScore() {
        return score;
    }

    public List<AdBeanX> getAd() {
        return ad;
    }

    public static class AdBeanX {

        private AdBean ad;

        public AdBean getAd() {
            return ad;
        }

        /**
         * Passed to CheckInGoodsDialog as a Serializable argument, so its parts are Serializable too.
         */
        public static class AdBean implements Serializable {

            private String banner_name;
            /**
             * goods_id is a double, so a caller needing an integer id must convert it, e.g. 12.0
             * to 12.
             */
            private double goods_id;
            /**
             * This is the nested Serializable ImageBean, not com.sellelix.bean.ImageBean, which is
             * only Parcelable; every field of a Serializable AdBean must itself be serializable
             * for serialization to succeed.
             */
            private ImageBean image;
            private GoodsBean goods;

            public String getBanner_name() {
                return banner_name;
            }

            public double getGoods_id() {
                return goods_id;
            }

            public ImageBean getImage() {
                return image;
            }

            public GoodsBean getGoods() {
                return goods;
            }
        }

        public static class ImageBean implements Serializable {

            private String full_path;

            public String getFull_path() {
                return full_path;
            }
        }

        public static class GoodsBean implements Serializable {

            private double price;

            public double getPrice() {
                return price;
            }
        }
    }
}
