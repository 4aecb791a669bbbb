// Stand-in for PeriodicTask of the GCM Network Manager (com.google.android.gms:play-services-gcm, not
// served): a tag, the service that runs it and its period. Flex, network, charging and persistence
// are taken and not used: the stand-in schedules by period alone.
package com.google.android.gms.gcm;

public class PeriodicTask {
    final String tag;
    final Class<? extends GcmTaskService> service;
    final long periodSeconds;

    PeriodicTask(Builder builder) {
        tag = builder.tag;
        service = builder.service;
        periodSeconds = builder.periodSeconds;
    }

    public static class Builder {
        private String tag;
        private Class<? extends GcmTaskService> service;
        private long periodSeconds = -1;

        public Builder setPeriod(long periodInSeconds) {
            periodSeconds = periodInSeconds;
            return this;
        }

        public Builder setFlex(long flexInSeconds) {
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public Builder setPersisted(boolean isPersisted) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public PeriodicTask build() {
            if (tag == null || service == null || periodSeconds <= 0) {
                throw new IllegalArgumentException("A periodic task needs a tag, a service and a period");
            }
            return new PeriodicTask(this);
        }
    }
}
