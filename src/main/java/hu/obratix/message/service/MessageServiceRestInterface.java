/*
 * Declares message operations: deleting and undeleting user messages, listing admin and user
 * messages, a test call, and sending admin cloud messages, simple messages, notifications and
 * cloud messages.
 */
package hu.obratix.message.service;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.message.vo.MessageListItem;
import hu.obratix.message.vo.MessageVO;
import hu.obratix.message.vo.SendMsgResponsePhonesVO;
import hu.obratix.message.vo.SendMsgResponseVO;

import java.util.List;

public interface MessageServiceRestInterface {
    ResponseVO deleteUserMesage(Long infopontId);

    List<MessageVO> listAdminMessages(Long adminId);

    List<MessageListItem> getAdminMessages(Long adminId);

    List<MessageListItem> getUserMessages(Long messageId);

    List<Long> testMessage();

    List<MessageListItem> getUserMessages(Long messageId, String messageFormatName);

    /**
     * The admin cloud message takes an age range, a gender, a radius and an infopont id besides
     * its body.
     */
    ResponseVO sendAdminCloudMessage(Integer ageFrom, Integer ageTo, Gender genderAssDevice, Double radius, Long infopontId, String body);

    ResponseVO sendSimpleMessage(String header, String body, Long toUserId, String msgCustomURL, DeviceOS deviceOs);

    ResponseVO sendNotification(String header, String body, String recommendURL, String infopontId, String senderType, Long msgId, Long conditionId);

    /**
     * Cloud messages go either to phone numbers, answered with SendMsgResponsePhonesVO, or to user
     * ids, answered with SendMsgResponseVO.
     */
    SendMsgResponsePhonesVO sendCloudMessage(String title, String message, List<String> phoneNumbers);

    SendMsgResponseVO sendCloudMessageWithId(String title, String message, List<Long> userIds);

    ResponseVO undeleteUserMesage(Long infopontId);
}
