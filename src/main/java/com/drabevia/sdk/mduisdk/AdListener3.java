package com.drabevia.sdk.mduisdk;

public interface AdListener3 {
}
