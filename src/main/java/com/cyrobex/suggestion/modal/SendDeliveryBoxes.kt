package com.cyrobex.suggestion.modal

/**
 * Request body of an ApiService method that no screen of this app calls; it has no members
 * because nothing reads or fills any.
 */
class SendDeliveryBoxes
