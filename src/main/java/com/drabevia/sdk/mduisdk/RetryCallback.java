package com.drabevia.sdk.mduisdk;

final class RetryCallback implements PriceListener {
    private AdListCallback2 owner;

    RetryCallback(AdListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        this.owner.requester.loadPagedAds(this.owner.activity, this.owner.listener, this.owner.listType, this.owner.page, this.owner.pageSize);
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onComplete() {
    }
}
