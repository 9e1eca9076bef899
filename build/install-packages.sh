#!/usr/bin/env bash
# Installs the Debian packages the build needs: aapt and the Android framework resources it links
# against, and unzip for the AARs. xvfb is for the app's live window (README).
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
        || ! command -v unzip >/dev/null || ! command -v xvfb-run >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip xvfb
fi
