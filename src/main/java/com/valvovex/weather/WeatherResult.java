/*
 * Nested classes mirroring the response shape query → results → channel → item → condition.
 * WeatherManager.parse reads only the condition fields. @Keep keeps these classes and their fields
 * through code shrinking, so their names still match the JSON keys.
 */
package com.valvovex.weather;

import android.support.annotation.Keep;

@Keep
public class WeatherResult
{
    public QueryBean query;

    @Keep
    public static class QueryBean
    {
        public String lang;

        public String created;

        public int count;

        public ResultsBean results;

        @Keep
        public static class ResultsBean
        {
            public ChannelBean channel;

            @Keep
            public static class ChannelBean
            {
                public ItemBean item;

                @Keep
                public static class ItemBean
                {
                    /**
                     * parse copies all four fields from here and treats temp as Fahrenheit.
                     */
                    public ConditionBean condition;

                    @Keep
                    public static class ConditionBean
                    {
                        public int code;

                        public String date;

                        public float temp;

                        public String text;
                    }
                }
            }
        }
    }
}
